package uno.xifan.broid.standalone.utils;

/**
 * Constants for broid ID generation
 */
public final class Constants {
    private Constants() {}

    /**
     * Default machine ID
     */
    public static final long DEFAULT_MACHINE_ID = 1L;

    /**
     * Default datacenter ID
     */
    public static final long DEFAULT_DATACENTER_ID = 1L;

    /**
     * Default shard ID
     */
    public static final long DEFAULT_SHARD_ID = 0L;

    /**
     * Current process ID (derived from the current time)
     */
    public static final int CURRENT_PROCESS_ID = getProcessId();

    /**
     * Current machine ID (hash of hostname)
     */
    public static final long CURRENT_MACHINE_ID = getMachineId();

    private static int getProcessId() {
        try {
            // Time-based ID
            return (int) (System.currentTimeMillis() % 65536);
        } catch (Exception e) {
            // Fallback to time-based ID
            return (int) (System.currentTimeMillis() % 65536);
        }
    }

    private static long getMachineId() {
        try {
            // Try to get hostname
            String hostname = System.getenv("COMPUTERNAME");
            if (hostname == null) {
                // COMPUTERNAME is checked first and HOSTNAME second. The same host therefore
                // hashes to the same ID across runs only if these variables stay the same.
                hostname = System.getenv("HOSTNAME");
            }
            if (hostname == null) {
                hostname = "localhost";
            }

            // Hash the hostname
            long hash = 0;
            for (char c : hostname.toCharArray()) {
                hash = 31 * hash + c;
            }
            // Math.abs keeps the result non-negative except for Long.MIN_VALUE, where % 1024
            // yields 0. The range is 0 to 1023.
            return Math.abs(hash) % 1024;
        } catch (Exception e) {
            // Fallback
            return System.currentTimeMillis() % 1024;
        }
    }
}
