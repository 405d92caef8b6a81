// Stand-in for the Mobile Ads SDK (an ad request builder): d holds the test device ids.
package q5;

import java.util.HashSet;
import java.util.Set;

public final class jq {
    public final Set<String> d = new HashSet<>();
}
