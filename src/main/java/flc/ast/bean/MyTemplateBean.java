package flc.ast.bean;

/**
 * A drawing template: its name, the drawable shown in the list and the drawable drawn over.
 */
public class MyTemplateBean {
    private final String name;
    private final int showImg;
    private final int img;

    public MyTemplateBean(String name, int showImg, int img) {
        this.name = name;
        this.showImg = showImg;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getShowImg() {
        return showImg;
    }

    public int getImg() {
        return img;
    }
}
