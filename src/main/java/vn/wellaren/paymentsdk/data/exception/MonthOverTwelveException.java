/*
 * WellarenException whose text resolves from the date_month_greater_than_12 string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class MonthOverTwelveException extends WellarenException {
    public MonthOverTwelveException() {
        super(StringIds.date_month_greater_than_12);
    }
}
