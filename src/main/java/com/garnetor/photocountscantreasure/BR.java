package com.garnetor.photocountscantreasure;

/**
 * Binding variable ids. Binding code refers to these by number, so renumbering changes which
 * variable an id means. Id 0, _all, stands for every variable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int checked = 1;

  public static final int descColor = 2;

  public static final int detail = 3;

  public static final int goneImage = 4;

  public static final int goneRight = 5;

  public static final int icon = 6;

  public static final int imgRs = 7;

  public static final int isGone = 8;

  public static final int lineColor = 9;

  public static final int loadMoreState = 10;

  public static final int onClickBack = 11;

  public static final int onClickCancel = 12;

  public static final int onClickClose = 13;

  public static final int onClickConfirm = 14;

  public static final int onClickJump = 15;

  public static final int onItemClickListener = 16;

  public static final int page = 17;

  public static final int position = 18;

  public static final int title = 19;

  public static final int titleColor = 20;

  public static final int url = 21;

  public static final int viewModel = 22;
}
