/*
 * Walks a preferences XML with a pull parser. It creates one Preference per start tag by
 * reflection and keeps a stack of open tags to attach each new preference to its enclosing group.
 */
package preferencesupport;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.io.IOException;
import java.util.ArrayDeque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Builds a preference tree from a preferences XML: each tag names a class of androidx.preference,
 * android:key, android:title and android:defaultValue fill it, and nested tags become children.
 */
public final class PreferenceXmlInflater {
    /**
     * The attribute namespace that android:key, android:title and android:defaultValue are read
     * under.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public final Context context;

    /**
     * The registry argument is not kept.
     */
    public PreferenceXmlInflater(Context context, PreferenceRegistry registry) {
        this.context = context;
    }

    public PreferenceGroup inflate(XmlResourceParser parser) {
        try {
            // Stack of the tags still open. Its top is the parent of the next tag.
            ArrayDeque<Preference> open = new ArrayDeque<>();
            Preference root = null;
            // Starts from the parser's current event, so the parser should sit at the document
            // start.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    Preference preference = create(parser);
                    // The first start tag becomes the root. Each later tag is added to the
                    // innermost open tag, which must be a PreferenceGroup, or the cast throws.
                    if (root == null) {
                        root = preference;
                    } else {
                        ((PreferenceGroup) open.peek()).addPreference(preference);
                    }
                    // Leaves are pushed too, so that their end tag pops them and the stack stays
                    // in step with the nesting.
                    open.push(preference);
                } else if (event == XmlPullParser.END_TAG) {
                    open.pop();
                }
            }
            // A document with no tags returns null. A root that is not a group throws a
            // ClassCastException.
            return (PreferenceGroup) root;
        } catch (XmlPullParserException | IOException e) {
            // Parse and read errors are rethrown unchecked with the cause attached.
            throw new IllegalStateException("Cannot read the preferences XML", e);
        }
    }

    private Preference create(XmlResourceParser parser) {
        String name = parser.getName();
        Preference preference;
        try {
            // A dotted tag is taken as a full class name. A plain name like PreferenceCategory
            // becomes androidx.preference.PreferenceCategory. The class needs a public constructor
            // that takes a Context.
            preference = (Preference) Class.forName(name.contains(".") ? name : "androidx.preference." + name)
                    .getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unknown preference " + name, e);
        }
        // A missing key attribute leaves the key null.
        preference.key = parser.getAttributeValue(ANDROID_NS, "key");
        // getAttributeResourceValue returns the default 0 when the title is not a resource
        // reference. A @string title is then loaded as text, and a literal title is used as
        // written.
        int titleId = parser.getAttributeResourceValue(ANDROID_NS, "title", 0);
        preference.title = titleId != 0 ? context.getText(titleId) : parser.getAttributeValue(ANDROID_NS, "title");
        // The default value is kept as the raw attribute string, or null when absent.
        preference.defaultValue = parser.getAttributeValue(ANDROID_NS, "defaultValue");
        return preference;
    }
}
