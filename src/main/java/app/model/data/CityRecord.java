package app.model.data;

/**
 * One surah row: cityId is its number, cityName its Arabic name, countryName its translated name
 * and updatedAt its verse count; the Longs may be null.
 */
public class CityRecord {

    public String cityName;
    public String countryName;

    public Long cityId;
    public Long updatedAt;

}
