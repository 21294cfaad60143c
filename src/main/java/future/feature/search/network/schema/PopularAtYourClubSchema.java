/*
 * Response envelope for popular search tags, grouped into one list per store type inside the
 * nested ResponseData. It carries no RAVE validation annotation.
 */
package future.feature.search.network.schema;

import future.feature.search.network.model.PopularAtYourClub;

import java.util.List;

public class PopularAtYourClubSchema {
    private int responseCode;
    private ResponseData responseData;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Holds five separate tag lists, one per store type, each with its own getter. Any list never
     * set stays null rather than empty, so a reader must check for null before iterating.
     */
    public static class ResponseData {
        private List<PopularAtYourClub> foodhallData;
        private List<PopularAtYourClub> heritageData;
        private List<PopularAtYourClub> bigbazaarFbb;
        private List<PopularAtYourClub> bigbazaarData;
        private List<PopularAtYourClub> easydayData;

        public List<PopularAtYourClub> getFoodhallData() {
            return foodhallData;
        }

        public List<PopularAtYourClub> getHeritageData() {
            return heritageData;
        }

        public List<PopularAtYourClub> getBigbazaarFbb() {
            return bigbazaarFbb;
        }

        public List<PopularAtYourClub> getBigbazaarData() {
            return bigbazaarData;
        }

        public List<PopularAtYourClub> getEasydayData() {
            return easydayData;
        }
    }
}
