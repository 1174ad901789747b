/*
 * Reports which mod loader this build targets: getCurrentTarget always returns the fixed string
 * "neoforge" to any caller.
 */
package architectury_inject_enderchestpersistencemc_common_08e56d20e889482a90d94ebd54d0e5ed_02d0942c3b0b20cc1633af1e5009d44bd09e206f418a4bf5145d93168ffe4a91enderchestpersistencecommon010devjar;

@SuppressWarnings("ALL")
public final class PlatformMethods {
    public static java.lang.String getCurrentTarget() {
        return "neoforge";
    }
}
