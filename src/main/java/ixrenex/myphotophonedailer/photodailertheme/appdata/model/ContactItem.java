package ixrenex.myphotophonedailer.photodailertheme.appdata.model;

/**
 * One phone number of a contact, as read from the phone data table.
 */
public class ContactItem {
    String name, number, imageUri;
    long photoID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setPhotoID(long photoID) {
        this.photoID = photoID;
    }
}
