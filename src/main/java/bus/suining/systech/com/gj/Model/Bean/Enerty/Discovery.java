/*
 * Holds one entry of an int image source, a URL, a title and a flag for whether the title shows,
 * with accessors and two constructors.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class Discovery {
    private int imgSource;
    private String url;
    private String title;
    private boolean isTitleVisibility;

    public Discovery() {
    }

    public int getImgSource() {
        return this.imgSource;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isTitleVisibility() {
        return this.isTitleVisibility;
    }

    public void setImgSource(int imgSource) {
        this.imgSource = imgSource;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets isTitleVisibility; with the boolean getter named isTitleVisibility, bean-style tools
     * see the property as titleVisibility.
     */
    public void setTitleVisibility(boolean titleVisibility) {
        isTitleVisibility = titleVisibility;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Discovery(int imgSource, String url, String title, boolean isTitleVisibility) {
        this.imgSource = imgSource;
        this.url = url;
        this.title = title;
        this.isTitleVisibility = isTitleVisibility;
    }
}
