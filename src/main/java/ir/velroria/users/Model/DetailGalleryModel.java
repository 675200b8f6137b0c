package ir.velroria.users.Model;

/**
 * One image of the detail screen's gallery.
 */
public class DetailGalleryModel {

    private String galleryImage;

    public DetailGalleryModel(String galleryImage) {
        this.galleryImage = galleryImage;
    }

    public String getGalleryImage() {
        return galleryImage;
    }
}
