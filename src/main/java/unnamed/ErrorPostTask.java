/*
 * Runnable that formats millis with DateFormatter and swaps spaces for non-breaking spaces (char
 * 160). It fills the picker's SGt9mF7ePk format string with that date, sets the result as the
 * error on eeCMkibgkg, then calls the picker's yUlEn2vg80.
 */
package unnamed;

public final class ErrorPostTask implements Runnable {
    public final com.google.android.material.datepicker.yUlEn2vg80 picker;
    public final long millis;

    public ErrorPostTask(com.google.android.material.datepicker.yUlEn2vg80 picker, long millis) {
        this.picker = picker;
        this.millis = millis;
    }

    @Override
    public final void run() {
        com.google.android.material.datepicker.yUlEn2vg80 picker = this.picker;
        long j = this.millis;
        picker.eeCMkibgkg.setError(String.format(picker.SGt9mF7ePk, DateFormatter.formatDate(j).replace(' ', (char) 160)));
        picker.yUlEn2vg80();
    }
}
