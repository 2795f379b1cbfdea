/*
 * Builds the object a component container asks for, taking one of two paths chosen by the kind
 * fixed at construction. Kind 0 reads one fact about the app or device from the Context that the
 * container supplies. It pairs that fact with the stored name in a RuntimeValue. Every other kind
 * runs the factory of a stored Component inside a named trace section and returns what it builds.
 * The source field must hold the type that the chosen path casts it to.
 */
package app.support;

import com.google.firebase.components.ComponentFactory;

import com.google.firebase.platforminfo.VersionExtractor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Component;

/**
 * Kind 0 builds a RuntimeValue holding name and a value read from the Context. Any other kind delegates to
 * a Component inside a trace section.
 */
public final class RuntimeInfoFactory implements ComponentFactory {

    /**
     * Chooses the branch in c: 0 takes the Context read, and any other value takes the delegating
     * path.
     */
    public final int kind;

    /**
     * Serves as the RuntimeValue name for kind 0 and as the trace section label for every other
     * kind.
     */
    public final String name;

    /**
     * Cast to ValueExtractor and then VersionExtractor when kind is 0, and to Component otherwise;
     * a mismatched object fails with ClassCastException inside c.
     */
    public final Object source;

    public RuntimeInfoFactory(int kind, Object source, String name) {
        this.kind = kind;
        this.name = name;
        this.source = source;
    }

    @Override
    public final Object c(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                ValueExtractor extractor = (ValueExtractor) this.source;
                Context context = (Context) container.a(Context.class);
                // The extractor's h chooses what is read: 20 the target SDK, 21 the minimum SDK,
                // 22 the device form factor, and any other value the installer package.
                int extractorKind = ((VersionExtractor) extractor).h;
                // Stays empty when the requested fact is unavailable, so the RuntimeValue carries
                // an empty string rather than null.
                String value = "";
                int sdkInt = Build.VERSION.SDK_INT;
                switch (extractorKind) {
                    case 20:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 21:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // The field exists from API 24 on; below that the value stays empty.
                        if (applicationInfo2 != null && sdkInt >= 24) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 22:
                        // Features are checked in the order tv, watch, auto, embedded and the
                        // first match wins, so a device reporting both television and watch yields
                        // "tv".
                        if (!context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                if (!context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    // The embedded check runs only on API 26 and above; a device
                                    // with none of the four features leaves the value empty.
                                    if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                        value = "embedded";
                                    }
                                    break;
                                } else {
                                    value = "auto";
                                    break;
                                }
                            } else {
                                value = "watch";
                                break;
                            }
                        } else {
                            value = "tv";
                            break;
                        }
                    default:
                        // Reached for every h not listed above; a null installer name leaves the
                        // value empty.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                }
                return new RuntimeValue(this.name, value);
            default:
                Component component = (Component) this.source;
                try {
                    // The section opens before the delegate runs and closes in finally, so it ends
                    // even when the factory throws; begin and end must stay paired on the calling
                    // thread.
                    Trace.beginSection(this.name);
                    return component.f.c(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
