package future.feature.home.network.model;

/**
 * JSON deep link of a widget that opens another CMS page.
 */
public class CmsPage {

    public Info info;

    public static class Info {
        public String title;
        public String pageName;
    }
}
