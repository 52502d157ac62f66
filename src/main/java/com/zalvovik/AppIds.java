package com.zalvovik;

/**
 * Fixed numeric values shared across the application.
 */

public final class AppIds {
  /**
   * Boxed Longs: compare with equals(); == holds only for small values like 6.
   */
  public static final Long sessionTimeout = 6L;
  public static final Long cacheVersion = 1080825850L;
  public static final Long syncInterval = 1949936422L;
  public static final Long jobId = 1887933508L;
  public static final Long notificationId = 675008365L;
}
