/*
 * Holds the integer codes and string keys shared by the payment layer: result states passed to pay
 * and login callbacks, numeric ids for each payment SDK choice, and the meta-data names read from
 * the manifest. The game activity compares a pay callback's state against PAY_STATE_SUCCESS and
 * PAY_STATE_PASS to decide whether a purchase is granted.
 */
package cn.solrelin.android.pay.util;

public class PayConstant
{

	// 支付状态
	public static final int PAY_STATE_FAILED = 0;
	/**
	 * The game's pay listeners treat both SUCCESS and PASS as a completed purchase. Every other
	 * state in this group means nothing is granted.
	 */
	public static final int PAY_STATE_SUCCESS = 1;
	public static final int PAY_STATE_CANCEL = 2;
	public static final int PAY_STATE_ERROR = 3;
	public static final int PAY_STATE_PASS = 4;
	public static final int PAY_STATE_REPEAT = 5;
	public static final int PAY_STATE_RUNING = 6;
	public static final int PAY_STATE_NOLOGIN = 7;

	// 登录状态
	public static final int LOGIN_STATE_SUCCESS = 8;
	/**
	 * Login states continue the numbering at 8, so a pay state and a login state never share a
	 * value.
	 */
	public static final int LOGIN_STATE_FAILED = 9;
	public static final int LOGOUT_STATE_SUCCESS = 10;
	public static final int LOGOUT_STATE_PAILED = 11;
	public static final int LOGIN_STATE_RUNING = 12;

	// SDK选择是否改变
	public static final int COMPANY_CHOOSE_DEFAULT = 0;
	/**
	 * These two groups reuse 0 and 1, so a value is only meaningful when compared within its own
	 * group.
	 */
	public static final int COMPANY_CHOOSE_CHANGE = 1;

	public static final int CONNEC_FAILED = 0;
	public static final int CONNEC_SUCCESS = 1;

	//
	// 各支付SDK对应的code
	//
	public static final int COM_CODE_NONE = -1;
	/**
	 * SDK codes start at 1000 and rise by one per SDK. COM_CODE_NONE (-1) lies outside that range,
	 * so it can mark that no SDK is chosen.
	 */
	public static final int COM_CODE_TOTALPAY = 1000;
	public static final int COM_CODE_BX = 1001;
	public static final int COM_CODE_EGAME = 1002;
	public static final int COM_CODE_MM = 1003;
	public static final int COM_CODE_UNICOM = 1004;
	public static final int COM_CODE_TOM = 1005;
	public static final int COM_CODE_SOHU = 1006;
	public static final int COM_CODE_UUCUN = 1007;
	public static final int COM_CODE_SKY = 1008;
	public static final int COM_CODE_XIAOMI = 1009;

	//
	// 常量
	//
	public static final String VERSION_CODE = "1.7.4";

	/**
	 * A format template with seven placeholders in this order: three %s, two %d and two %s. The
	 * two %d slots need integer arguments, or String.format throws
	 * IllegalFormatConversionException.
	 */
	public static final String URL_CHOOSE = "http://pay.gamesite.example/switch/%s/%s/%s/%d/%d/%s/%s";

	// 根据meta获取的内容，必须和manifest中定义一样
	public static final String META_NAME_DEFAULT_COMPANY = "DEFAULT_COMPANY";
	public static final String META_NAME_TP_APP_ID = "TP_APP_ID";
	public static final String META_NAME_TP_CHANNEL_ID = "TP_CHANNEL_ID";
	public static final String META_NAME_TP_SEND_SMS = "TP_SEND_SMS";
	public static final String META_NAME_TP_SDK_VERSION = "TP_SDK_VERSION";
	public static final String META_NAME_MM_APP_ID = "MM_APP_ID";
	public static final String META_NAME_MM_CHANNEL_CODE = "MM_CHANNEL_CODE";
	public static final String META_NAME_MM_SDK_VERSION = "MM_SDK_VERSION";
	public static final String META_NAME_EGAME_APP_ID = "EGAME_APP_ID";
	public static final String META_NAME_EGAME_CHANNEL_CODE = "EGAME_CHANNEL_CODE";
	public static final String META_NAME_WIIPAY_APP_ID = "WIIPAY_APP_ID";
	public static final String META_NAME_WIIPAY_CHANNEL_CODE = "WIIPAY_CHANNEL_CODE";
	public static final String META_NAME_WIIPAY_SDK_VERSION = "WIIPAY_SDK_VERSION";
	public static final String META_NAME_SOHU_APP_ID = "SOHU_APP_ID";
	public static final String META_NAME_SOHU_CHANNEL_CODE = "SOHU_CHANNEL_CODE";
	public static final String META_NAME_SOHU_SDK_VERSION = "SOHU_SDK_VERSION";
	public static final String META_NAME_UUCUN_APP_ID = "UUCUN_APP_ID";
	public static final String META_NAME_UUCUN_CHANNEL_CODE = "UUCUN_CHANNEL_CODE";
	public static final String META_NAME_SKY_APP_ID = "SKY_APP_ID";
	public static final String META_NAME_SKY_CHANNEL_CODE = "SKY_CHANNEL_CODE";
	public static final String META_NAME_SKY_SDK_VERSION = "SKY_SDK_VERSION";
	public static final String META_NAME_XM_APP_ID = "XM_APP_ID";
	public static final String META_NAME_XM_APP_KEY = "XM_APP_KEY";
	public static final String META_NAME_XM_CHANNEL_CODE = "XM_CHANNEL_CODE";
	public static final String META_NAME_XM_SDK_VERSION = "XM_SDK_VERSION";
	/**
	 * These two keys break the PREFIX_ naming pattern. They must match manifest entries named
	 * exactly "AppId" and "fidsms".
	 */
	public static final String META_NAME_UNICOM_APP_ID = "AppId";
	public static final String META_NAME_UNICOM_CHANNEL_CODE = "fidsms";
	public static final String META_NAME_UNICOM_SDK_VERSION = "UNICOM_SDK_VERSION";


}
