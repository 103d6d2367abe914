/*
 * Evaluates one user property against a number or string filter for an audience and records the
 * outcome in fields shared with the base class. In an audience check where none of the enabled,
 * visible or locked getters holds, evaluate logs and returns true without reading the value.
 * Otherwise it picks a comparison by the value's kind (long, double or string) and logs the
 * result, returning false when none could be computed. With a result it sets matched, may set
 * resultValue, and for a passing property may store a timestamp as lowerBound or upperBound.
 */
package unnamed;

import java.math.BigDecimal;

public final class NumericPropertyFilter extends NumberFilterBase {
   public final ItemCache owner;
   public final SettingsConfig filter;

   public final boolean evaluate(Long timestamp, Long alternateTimestamp, UserProperty popularityFilter, boolean isInAudience) {
      Heaps.verify();
      ControllerHolder controller = this.owner;
      // isEncoded comes from a per-app config flag and later only decides whether
      // alternateTimestamp may replace the timestamp.
      boolean isEncoded = controller.analytics.config.isFlagEnabled(this.appId, ConfigHolder2.FILTER_FLAG);
      boolean isAudienceCheck = isInAudience;
      AnalyticsUtils2 analytics = controller.analytics;
      SettingsConfig filterMetadata = this.filter;
      boolean filterEnabled = filterMetadata.isEnabled();
      boolean filterVisible = filterMetadata.isVisible();
      boolean filterLocked = filterMetadata.isLocked();
      // This flag decides the early return below and whether a timestamp is stored for a passing
      // property.
      boolean filterHasExplicitStatus = filterEnabled || filterVisible || filterLocked;
      // Example: isInAudience true with all three getters false returns true here, and the filter
      // ID is logged only when hasPriority holds.
      if (isAudienceCheck && !filterHasExplicitStatus) {
         AnalyticsUtils2.checkInitialized(analytics.logger);
         Integer audience = this.audienceId;
         Object filterId;
         if (filterMetadata.hasPriority()) {
            filterId = Integer.valueOf(filterMetadata.getPriority());
         } else {
            filterId = null;
         }

         analytics.logger.debug.logValues("Property filter already evaluated true and it is not associated with an enhanced audience. audience ID, filter ID", audience, filterId);
         return true;
      } else {
         FilterDetails filter = filterMetadata.getSettings();
         // filterMatched is passed with each comparison result to applyNegation, which forms
         // passed.
         boolean filterMatched = filter.isEnabled();
         Boolean passed = null;
         if (popularityFilter.hasLongValue()) {
            // A long value is compared only when filter.isLocked() holds; otherwise a warning is
            // logged and passed stays null.
            if (!filter.isLocked()) {
               AnalyticsUtils2.checkInitialized(analytics.logger);
               analytics.logger.warning.logValue("No number filter for long property. property", analytics.nameFormatter.formatUserProperty(popularityFilter.getName()));
            } else {
               long userValue = popularityFilter.getLongValue();
               NumberRounding rounding = filter.getNumberRounding();
               Boolean result;

               try {
                  // Longs pass 0.0 as the third argument, while doubles pass Math.ulp of the
                  // value; a NumberFormatException leaves the result null.
                  result = evaluateNumber(new BigDecimal(userValue), rounding, 0.0D);
               } catch (NumberFormatException e) {
                  result = null;
               }

               passed = applyNegation(result, filterMatched);
            }
         } else if (popularityFilter.hasDoubleValue()) {
            if (!filter.isLocked()) {
               AnalyticsUtils2.checkInitialized(analytics.logger);
               analytics.logger.warning.logValue("No number filter for double property. property", analytics.nameFormatter.formatUserProperty(popularityFilter.getName()));
            } else {
               double userValue = popularityFilter.getDoubleValue();
               NumberRounding rounding = filter.getNumberRounding();
               Boolean result;

               try {
                  // Math.ulp is the gap to the next double, e.g. 2.220446049250313E-16 for 1.0.
                  result = evaluateNumber(new BigDecimal(userValue), rounding, Math.ulp(userValue));
               } catch (NumberFormatException e) {
                  result = null;
               }

               passed = applyNegation(result, filterMatched);
            }
         } else if (popularityFilter.hasStringValue()) {
            // A string value uses the number path only when filter.hasSettings() is false; with
            // settings it goes to evaluateString with the value converter.
            if (!filter.hasSettings()) {
               if (!filter.isLocked()) {
                  AnalyticsUtils2.checkInitialized(analytics.logger);
                  analytics.logger.warning.logValue("No string or number filter defined. property", analytics.nameFormatter.formatUserProperty(popularityFilter.getName()));
               } else if (StringUtils2.isNumeric(popularityFilter.getStringValue())) {
                  String userValue = popularityFilter.getStringValue();
                  NumberRounding rounding = filter.getNumberRounding();
                  Boolean result;
                  if (StringUtils2.isNumeric(userValue)) {
                     try {
                        result = evaluateNumber(new BigDecimal(userValue), rounding, 0.0D);
                     } catch (NumberFormatException e) {
                        result = null;
                     }
                  } else {
                     result = null;
                  }

                  passed = applyNegation(result, filterMatched);
               } else {
                  AnalyticsUtils2.checkInitialized(analytics.logger);
                  analytics.logger.warning.logValues("Invalid user property value for Numeric number filter. property, value", analytics.nameFormatter.formatUserProperty(popularityFilter.getName()), popularityFilter.getStringValue());
               }
            } else {
               String userValue = popularityFilter.getStringValue();
               ValueConverter converter = filter.getValueConverter();
               AnalyticsUtils2.checkInitialized(analytics.logger);
               passed = applyNegation(NumberFilterBase.evaluateString(userValue, converter, analytics.logger), filterMatched);
            }
         } else {
            AnalyticsUtils2.checkInitialized(analytics.logger);
            analytics.logger.warning.logValue("User property has no value, property", analytics.nameFormatter.formatUserProperty(popularityFilter.getName()));
         }

         AnalyticsUtils2.checkInitialized(analytics.logger);
         Object loggedResult = passed;
         if (passed == null) {
            loggedResult = "null";
         }

         analytics.logger.debug.logValue("Property filter result", loggedResult);
         // Any path that left passed null, such as a missing value, a missing filter or an
         // unparsable number, returns false without touching matched.
         if (passed == null) {
            return false;
         } else {
            this.matched = Boolean.TRUE;
            // When filterMetadata.isLocked() holds and the comparison failed, evaluate returns
            // true without setting resultValue or a bound.
            if (filterLocked && !passed) {
               return true;
            } else {
               // Outside an audience check resultValue is always set; inside one, only when
               // filterMetadata.isEnabled() holds.
               if (!isAudienceCheck || filterMetadata.isEnabled()) {
                  this.resultValue = passed;
               }

               // The time starts as the property's own timestamp. A non-null timestamp replaces
               // it, and a non-null alternateTimestamp replaces that when isEncoded and
               // isEnabled() hold and isVisible() does not.
               if (passed && filterHasExplicitStatus && popularityFilter.hasTimestamp()) {
                  long finalTimestamp = popularityFilter.getTimestamp();
                  if (timestamp != null) {
                     finalTimestamp = timestamp;
                  }

                  if (isEncoded && filterMetadata.isEnabled() && !filterMetadata.isVisible() && alternateTimestamp != null) {
                     finalTimestamp = alternateTimestamp;
                  }

                  // A visible filter stores the chosen time as lowerBound and any other as
                  // upperBound; e.g. enabled but not visible sets upperBound.
                  if (filterMetadata.isVisible()) {
                     this.lowerBound = finalTimestamp;
                  } else {
                     this.upperBound = finalTimestamp;
                  }
               }

               return true;
            }
         }
      }
   }

   /**
    * name and audienceId go to the base class, and owner supplies the analytics logger and config
    * used throughout evaluate.
    */
   public NumericPropertyFilter(ItemCache owner, String name, int audienceId, SettingsConfig filter) {
      super(name, audienceId);
      this.owner = owner;
      this.filter = filter;
   }

   @Override
   public boolean isInclusive() {
      return true;
   }

   @Override
   public boolean isExclusive() {
      return false;
   }

   /**
    * Reports the same getPriority value that evaluate logs as the filter ID when hasPriority
    * holds.
    */
   @Override
   public int getFilterId() {
      return this.filter.getPriority();
   }
}
