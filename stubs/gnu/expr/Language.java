// Stand-in for the Kawa 1.x runtime (not served): a language that code is compiled from.
package gnu.expr;

public abstract class Language {
    private static Language defaultLanguage;

    /** Makes the language the one that code on this runtime is read as. */
    public static void setDefaults(final Language language) {
        defaultLanguage = language;
    }
}
