package flc.ast.bean;

import com.otaliastudios.cameraview.filter.Filter;

/** A camera filter choice: name, thumbnail tint ("#RRGGBB" or "#AARRGGBB"), the filter, and whether it is marked. */
public class MyCameraFilterBean {
    private final String name;
    private final String color;
    private final Filter filter;
    private boolean select;

    public MyCameraFilterBean(String name, String color, Filter filter, boolean select) {
        this.name = name;
        this.color = color;
        this.filter = filter;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public Filter getFilter() {
        return filter;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
