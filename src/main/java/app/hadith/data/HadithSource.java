/*
 * Declares an empty interface that HadithRepository accepts in its constructor.
 */
package app.hadith.data;

public interface HadithSource {
}
