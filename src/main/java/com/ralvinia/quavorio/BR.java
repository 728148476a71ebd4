/*
 * Constant ids that generated binding code and observable models use to name a layout variable.
 * Each name maps to one distinct int from 0 to 30, so a new variable takes the next free number
 * and no existing value may be reused or renumbered.
 */
package com.ralvinia.quavorio;

/**
 * Binding variable ids of the app's layouts; the same numbers as the BR lookup in DataBinderMapperImpl.
 */
public class BR {
  /**
   * Data binding reserves id 0 to mean every property: a change reported with 0 makes a bound
   * layout re-read all its expressions instead of those of one variable.
   */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int iconData = 2;

  public static final int msg = 3;

  public static final int userInfo = 4;

  public static final int auth = 5;

  public static final int dist = 6;

  public static final int video = 7;

  public static final int appViewModel = 8;

  public static final int videoViewModel = 9;

  public static final int company = 10;

  public static final int secretMsg = 11;

  public static final int jobQuestion = 12;

  public static final int info = 13;

  public static final int mine = 14;

  public static final int resume = 15;

  public static final int userMine = 16;

  public static final int companyInfo = 17;

  public static final int merchant = 18;

  public static final int index = 19;

  public static final int click = 20;

  public static final int publish = 21;

  public static final int vm = 22;

  public static final int mineCompany = 23;

  public static final int chatViewModel = 24;

  public static final int viewModel = 25;

  public static final int invite = 26;

  public static final int emMsg = 27;

  public static final int job = 28;

  public static final int visitor = 29;

  public static final int user = 30;
}
