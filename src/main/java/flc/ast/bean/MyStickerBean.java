package flc.ast.bean;

/** A sticker choice: its drawable and its name. */
public class MyStickerBean {
    private final int img;
    private final String name;

    public MyStickerBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
