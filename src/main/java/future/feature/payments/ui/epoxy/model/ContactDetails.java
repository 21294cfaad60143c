/*
 * Mutable holder of mobile, name and address strings. Each starts as an empty string, and the
 * setters store whatever is passed, including null.
 */
package future.feature.payments.ui.epoxy.model;

public class ContactDetails {
    private String mobile = "", name = "", address = "";

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
