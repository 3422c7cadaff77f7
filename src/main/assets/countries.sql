-- Countries and cities database (countries.db)
-- Build: rm -f countries.db && sqlite3 countries.db < countries.sql
-- _id is the COUNTRY name (repeated for each of its cities); the app lists DISTINCT _id.
-- latitude/longitude are degrees * 10000, rounded; south and west are negative.
-- Rows are ordered by country, then city.

CREATE TABLE sally (
    _id TEXT,
    city TEXT,
    latitude INTEGER,
    longitude INTEGER
);

BEGIN TRANSACTION;

INSERT INTO sally (_id, city, latitude, longitude) VALUES
('Bangladesh', 'Chittagong', 223569, 917832),
('Bangladesh', 'Dhaka', 238103, 904125),
('Bangladesh', 'Khulna', 228456, 895403),
('Bangladesh', 'Sylhet', 248949, 918687),

('Egypt', 'Alexandria', 312001, 299187),
('Egypt', 'Cairo', 300444, 312357),
('Egypt', 'Giza', 300131, 312089),
('Egypt', 'Luxor', 256872, 326396),

('Indonesia', 'Bandung', -69175, 1076191),
('Indonesia', 'Jakarta', -62088, 1068456),
('Indonesia', 'Medan', 35952, 986722),
('Indonesia', 'Surabaya', -72575, 1127521),

('Pakistan', 'Islamabad', 336844, 730479),
('Pakistan', 'Karachi', 248607, 670011),
('Pakistan', 'Lahore', 315204, 743587),
('Pakistan', 'Peshawar', 340151, 715249),

('Saudi Arabia', 'Jeddah', 215433, 391728),
('Saudi Arabia', 'Mecca', 214225, 398262),
('Saudi Arabia', 'Medina', 244686, 396142),
('Saudi Arabia', 'Riyadh', 247136, 466753),

('Turkey', 'Ankara', 399334, 328597),
('Turkey', 'Bursa', 401885, 290610),
('Turkey', 'Istanbul', 410082, 289784),
('Turkey', 'Izmir', 384237, 271428),

('United Kingdom', 'Birmingham', 524862, -18904),
('United Kingdom', 'Glasgow', 558642, -42518),
('United Kingdom', 'London', 515074, -1278),
('United Kingdom', 'Manchester', 534808, -22426),

('United States', 'Chicago', 418781, -876298),
('United States', 'Houston', 297604, -953698),
('United States', 'Los Angeles', 340522, -1182437),
('United States', 'New York', 407128, -740060);

COMMIT;

PRAGMA user_version = 1;
