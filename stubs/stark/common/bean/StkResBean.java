/*
 * Stand-in for the maker's stark framework (not published): one resource of the resource server, as
 * parsed from its JSON list.
 */
package stark.common.bean;

public class StkResBean {
    private String name;
    private String desc;
    private String url;
    private String thumbUrl;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
