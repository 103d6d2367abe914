package com.belmelio.app.ui.activity.help

import android.database.Cursor
import com.belmelio.app.R
import com.belmelio.app.model.help.BookingStatusQuesItem
import com.belmelio.app.model.help.CategoryItem
import com.belmelio.app.ui.activity.BaseActivity

import unnamed.Logger3
class HelpActivity : BaseActivity() {
    lateinit var questionCategoryList: ArrayList<CategoryItem>
    lateinit var questionList: ArrayList<BookingStatusQuesItem>
    /**
     * Reads categories, then questions, each in its own transaction. Empty tables give empty
     * lists, never null.
     */
    private fun loadHelpData() {
        val db = dbHelper.database
        val categoryList = ArrayList<CategoryItem>()
        var cursor: Cursor? = null
        try {
            db.beginTransaction()
            Logger3.d("DbHelper", "Fetching help category from db...")
            cursor = dbHelper.database.query("table_help_booking_question_category",
                    null, null, null, null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    categoryList.add(CategoryItem(cursor))
                }
                // Closing here lets the finally block skip it; the finally still closes the cursor
                // if the loop throws.
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            db.endTransaction()
        }
        // The same list object is stored, so the entry appended below lands in
        // questionCategoryList.
        questionCategoryList = categoryList
        // The extra category is added only when preferences are enabled, and it always comes after
        // every database row.
        if (preferences?.isEnabled == true) {
            dbHelper?.let { helper ->
                // Fall back to the bundled strings when no label is configured
                var label = helper.getLabel("label_help")
                if (label.equals("label_help")) {
                    label = resources.getString(R.string.help_center)
                }
                var url = dbHelper.getLabel("lbl_for_haptic_info_url")
                if (!url.isNullOrEmpty()) {
                    url = resources.getString(R.string.help_url)
                }
                questionCategoryList.add(CategoryItem().copy(null, title = label,
                        url = url, addHaptikQuestion = resources.getString(R.string.help_center)))
            }
        }
        val db1 = dbHelper.database
        val questions = ArrayList<BookingStatusQuesItem>()
        try {
            db1.beginTransaction()
            Logger3.d("DbHelper", "Fetching help question from db...")
            // Reuses the cursor variable; the first cursor is already closed by this point.
            cursor = dbHelper.database.query("table_help_booking_question",
                    null, null, null, null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    questions.add(BookingStatusQuesItem(cursor))
                }
                cursor.close()
            }
            db1.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            db1.endTransaction()
        }
        questionList = questions
    }
}
