package sync;

/**
 * A correction to one card of the card database: any of title, mean success and age rating.
 */
public class CardUpdate {
    private long id;
    private String title;
    private Double success;
    private Integer ageRating;

    public long getId() {
        return id;
    }

    public boolean hasTitle() {
        return title != null;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasSuccess() {
        return success != null;
    }

    public Double getSuccess() {
        return success;
    }

    public boolean hasAgeRating() {
        return ageRating != null;
    }

    public Integer getAgeRating() {
        return ageRating;
    }
}
