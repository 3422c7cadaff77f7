package app.model.data;

/**
 * Plain city data holder; the Long ids and timestamps may be null.
 */
public class CityRecord {

    public String cityName;
    public String countryName;

    public Long cityId;
    public Long updatedAt;

}
