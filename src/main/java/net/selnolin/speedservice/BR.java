/*
 * Maps each data binding variable name to an int id that layouts and adapters pass to
 * ViewDataBinding.setVariable. The list adapters in this package bind their rows through itemBean,
 * itemPosition, itemVM and itemPresenter. The ids run densely from 0 to 42 in alphabetical order
 * of name, so adding a name shifts the id of every later one. Because static final ints are
 * inlined at compile time, all callers must be compiled against the same set.
 */
package net.selnolin.speedservice;

/**
 * A generated class to hold constants for all data binding expressions.
 */
public class BR {
  /**
   * In Android data binding, id 0 stands for every property at once, as used when a whole
   * observable object is reported changed.
   */
  public static final int _all = 0;

  public static final int aMapPoiSearchVM = 1;

  public static final int baseOrderListVM = 2;

  public static final int baseVM = 3;

  public static final int bindWxBean = 4;

  public static final int forgetPwdVM = 5;

  public static final int fundsManagerVM = 6;

  /**
   * Both list adapters set this per row only when the row's item is non-null.
   */
  public static final int itemBean = 7;

  public static final int itemPosition = 8;

  public static final int itemPresenter = 9;

  /**
   * Set only when an adapter's setItemVM hook returns a non-null view model.
   */
  public static final int itemVM = 10;

  public static final int locationBean = 11;

  public static final int locationVM = 12;

  public static final int loginVM = 13;

  public static final int mainVM = 14;

  public static final int myMerchantVM = 15;

  public static final int orderDetailsBean = 16;

  public static final int orderDetailsVM = 17;

  public static final int orderVoiceVM = 18;

  public static final int perfectOrderInfoVM = 19;

  public static final int personCenterBean = 20;

  public static final int personalCenterVM = 21;

  public static final int popupVerCodeVM = 22;

  public static final int regAuditVM = 23;

  public static final int regFirstVM = 24;

  public static final int regFourthVM = 25;

  public static final int regSecondVM = 26;

  public static final int regThirdVM = 27;

  public static final int riderAccountRecordVM = 28;

  public static final int riderMessageListVM = 29;

  public static final int riderMessageVM = 30;

  public static final int riderNeedPayVM = 31;

  public static final int riderOrderListVM = 32;

  public static final int riderPartnerDetailVM = 33;

  public static final int riderPartnerDetails = 34;

  public static final int riderPartnerVM = 35;

  public static final int riderPayRecordVM = 36;

  public static final int riderPersonalInfoVM = 37;

  public static final int riderRemainMoney = 38;

  public static final int riderWithdrawVM = 39;

  public static final int selectPresenter = 40;

  public static final int selectSexBean = 41;

  public static final int settingVM = 42;
}
