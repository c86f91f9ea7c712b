/*
 * Holds a news entry's image reference, link URL and title with plain accessors; the image is an
 * int rather than a URL.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class News {
    /**
     * Because it is an int, an unset imgSource reads as 0 rather than null, for example after the
     * no-arg constructor.
     */
    private int imgSource;  //图片ID
    private String url;     //链接
    private String title;   //标题

    public News() {
    }

    public News(int imgSource, String url, String title) {
        this.imgSource = imgSource;
        this.url = url;
        this.title = title;
    }

    public int getImgSource() {
        return imgSource;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setImgSource(int imgSource) {
        this.imgSource = imgSource;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
