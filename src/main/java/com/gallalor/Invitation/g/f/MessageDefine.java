/*
 * Integer codes shared between this Java side and the native game. Most arrive from GameThread as
 * Message.what values and are matched by InvitationAndroid's handler switch. The two notice-close
 * codes travel the other way, through GameThread.SetDataFromJava.
 */
package com.gallalor.Invitation.g.f;

public class MessageDefine
{
    public static final int APPLICATION_KAKAO_MESSAGE               = 101;
    public static final int APPLICATION_RECOMMAND_MESSAGE           = 102;
    
    public static final int APPLICATION_EXIT                        = 1200;
    public static final int APPLICATION_NOTIFICATION                = 1101;
    public static final int APPLICATION_WEBBOARD                    = 1102;
    /**
     * The values 1103 and 1104 are also used by the two webboard comment codes below. The close
     * codes go from Java to native, while the comment codes come from native to Java.
     */
    public static final int APPLICATION_NOTIFICATION_COMMON_CLOSE   = 1103;
    public static final int APPLICATION_NOTIFICATION_DAILY_CLOSE    = 1104;
    public static final int APPLICATION_WEBBOARD_COMMNET            = 1103;
    public static final int APPLICATION_WEBBOARD_COMMNET_DIRECT     = 1104;
    
    /**
     * Codes 501 to 505 choose the fixed vibration lengths in the handler, from shortest to
     * longest.
     */
    public static final int APPLICATION_VIBRATION_1                 = 501;
    public static final int APPLICATION_VIBRATION_2                 = 502;
    public static final int APPLICATION_VIBRATION_3                 = 503;
    public static final int APPLICATION_VIBRATION_4                 = 504;
    public static final int APPLICATION_VIBRATION_5                 = 505;
    public static final int APPLICATION_VIBRATION_PATTERN_1         = 601;
    public static final int APPLICATION_VIBRATION_PATTERN_2         = 602;
    
    /**
     * The handler turns these four codes into show, hide, destroy and start calls on the banner.
     */
    public static final int APPLICATION_SHOW_ADD                    = 1111; 
    public static final int APPLICATION_HIDE_ADD                    = 1112;
    public static final int APPLICATION_DESTORY_ADD                 = 1113;
    public static final int APPLICATION_START_ADD                   = 1114;
    
    public static final int APPLICATION_LINK_FULLVERSION            = 2001;
    public static final int APPLICATION_LINK_NOMALVERSION           = 2002;
}
