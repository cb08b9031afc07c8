/*
 * Integer keys for event-bus messages: each WHAT_ constant names a category on a hundred boundary,
 * and the CODE_ constants just above it name actions within that category.
 */
package com.welrabex.auction.work.event;

public class EventCode {

    //通用
    public final static int WHAT_ACCOUNT = 100;

    public final static int CODE_ACCOUNT_INFO = 101;
    public final static int CODE_ACCOUNT_CLOSE_LOGIN = 102;

    //收藏
    public final static int WHAT_COLLECT = 200;

    public final static int CODE_COLLECT_REFRESH = 201;

    //编辑
    public final static int WHAT_PRODUCT_EDIT = 300;

    public final static int CODE_PRODUCT_EDIT_REFRESH = 301;

    //模板
    public final static int WHAT_EXAMPLE = 400;

    public final static int CODE_EXAMPLE_REFRESH = 401;

}
