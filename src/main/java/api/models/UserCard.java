/*
 * A user-submitted card with a title and answer strings, linked to a device app by id. The
 * constructor presets the country to CountryIdentifier.gr, and UserCardService.createUserCard
 * sends the card.
 */
package api.models;

public class UserCard extends BaseObject {

    private int device_app_id;
    private CountryIdentifier country_identifier;
    private String title;
    private String[] answers;

    public UserCard() {
        this.country_identifier = CountryIdentifier.gr;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswers(String[] answers) {
        this.answers = answers;
    }

    public void setDevice_app_id(int device_app_id) {
        this.device_app_id = device_app_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
