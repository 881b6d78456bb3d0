/*
 * Orders PackageMethods.AppInfo items by label through compareValues, which puts a null label
 * before any non-null one.
 */
package app.methods;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ByLabelComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        return ComparisonsKt.compareValues(((PackageMethods.AppInfo) obj).getLabel(), ((PackageMethods.AppInfo) other).getLabel());
    }
}
