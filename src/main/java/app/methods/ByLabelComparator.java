package app.methods;

import i2.I0_2;

import java.util.Comparator;

/**
 * Orders PackageMethods.AppInfo items by label; any other element type throws ClassCastException.
 */
public final class ByLabelComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        return I0_2.a(((PackageMethods.AppInfo) obj).getLabel(), ((PackageMethods.AppInfo) other).getLabel());
    }
}
