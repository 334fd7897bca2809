/*
 * Relative endpoint paths for pay-cooperation documents and list.
 */
package app.network.api;

public class PayCooperationApi {

    public final static String DOCUMENT = "pay_cooperation/document";
    public final static String LIST = "pay_cooperation/list";

}
