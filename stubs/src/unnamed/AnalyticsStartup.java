// Stands in for the analytics kit SDK: its start-up, which only keeps the kits it is given.
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class AnalyticsStartup {
    static List<BaseKit> kits;

    public static void start(Context context, BaseKit... kits) {
        AnalyticsStartup.kits = Arrays.asList(kits);
    }
}
