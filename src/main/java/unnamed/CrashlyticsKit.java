/*
 * Bundles three kits into one container. The public constructor creates fresh instances, the
 * package constructor takes given ones, and getKits returns them in primary, secondary, tertiary
 * order. compute does no work and yields null.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class CrashlyticsKit extends BaseKit implements KitContainer {
    public final PrimaryKit primaryKit;
    public final SecondaryKit secondaryKit;
    public final TertiaryKit tertiaryKit;
    public final Collection kits;

    @Override
    protected Object compute() {
        return noResult();
    }

    public CrashlyticsKit() {
        this(new PrimaryKit(), new SecondaryKit(), new TertiaryKit());
    }

    CrashlyticsKit(PrimaryKit primaryKit, SecondaryKit secondaryKit, TertiaryKit tertiaryKit) {
        this.primaryKit = primaryKit;
        this.secondaryKit = secondaryKit;
        this.tertiaryKit = tertiaryKit;
        // Wrapping the fixed-size list makes the returned collection reject every change by
        // callers.
        kits = Collections.unmodifiableCollection(Arrays.asList(primaryKit, secondaryKit, tertiaryKit));
    }

    @Override
    public String getVersion() {
        return "2.5.5.97";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public Collection getKits() {
        return kits;
    }

    protected Void noResult() {
        return null;
    }
}
