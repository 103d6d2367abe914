/*
 * Holds up to ten keyframe points, each an integer time position with three float values, and
 * turns them into a CurveFitter curve. It also offers a periodic wave shape chosen by the highest
 * type added. addPoint fills the parallel times and values arrays and raises waveType.
 * generateSpline then sorts the points by time, drops repeated times, scales times by 0.01 and
 * builds the curve. getWaveValue depends only on waveType and the position passed in.
 */
package unnamed;

import java.text.DecimalFormat;

public abstract class WaveSpline {
    /**
     * The point arrays are fixed at this size and never grow, so at most ten points can be added.
     */
    private static final int INITIAL_SIZE = 10;
    /**
     * The highest type passed to addPoint; it selects the shape in getWaveValue, and values it
     * does not match give a sine.
     */
    public int waveType = 0;
    public int pointCount;
    public final int[] times = new int[INITIAL_SIZE];
    public final float[][] values = new float[INITIAL_SIZE][3];
    public CurveFitter spline;
    public final float[] tempValue = new float[3];

    public boolean initialized = false;
    public long timestamp;
    public float lastPosition = Float.NaN;
    public String description;


    public WaveSpline() {
        super();
    }

    public void generateSpline(int splineType) {
        // With no points there is nothing to fit, and spline keeps whatever it held before.
        if (pointCount == 0) {
            return;
        }

        final int[] sortedTimes = this.times;
        final float[][] sortedValues = values;
        {
            // Iterative quicksort of the points by time; the values are swapped alongside.
            int mGrowSize = INITIAL_SIZE;

            // Sorts in place using an explicit stack of (high, low) pairs instead of recursion,
            // partitioning each range around its last element; a range with fewer than two
            // elements is popped and dropped.
            int pivot = pointCount - 1;
            int pivotIndex = 0;

            int[] stack = new int[sortedTimes.length + mGrowSize];
            int stackPointer = 0;
            stack[stackPointer++] = pivot;
            stack[stackPointer++] = pivotIndex;

            while (stackPointer > 0) {
                pivotIndex = stack[--stackPointer];
                pivot = stack[--stackPointer];

                if (pivotIndex < pivot) {
                    // For times [30, 10, 20] the pivot is 20: 30 stays, 10 swaps to the front
                    // giving [10, 30, 20], and then the pivot swaps into slot 1, giving [10, 20,
                    // 30].
                    int pivotValue = sortedTimes[pivot];
                    int i = pivotIndex;
                    int j = pivotIndex;

                    while (j < pivot) {
                        if (sortedTimes[j] <= pivotValue) {
                            int entry = sortedTimes[j];
                            sortedTimes[j] = sortedTimes[i];
                            sortedTimes[i] = entry;

                            float[] val = sortedValues[j];
                            sortedValues[j] = sortedValues[i];
                            sortedValues[i] = val;

                            i++;
                        }
                        j++;
                    }

                    // Moves the pivot into its final slot i, so no time left of i is greater than
                    // it; both sides of i are then pushed as new ranges.
                    int entry = sortedTimes[i];
                    sortedTimes[i] = sortedTimes[pivot];
                    sortedTimes[pivot] = entry;

                    float[] val = sortedValues[i];
                    sortedValues[i] = sortedValues[pivot];
                    sortedValues[pivot] = val;

                    stack[stackPointer++] = i - 1;
                    stack[stackPointer++] = pivotIndex;
                    stack[stackPointer++] = pivot;
                    stack[stackPointer++] = i + 1;
                }
            }
        }


        // Create an array of time values. Only non-duplicate time values are added to the array.
        int count = 0;
        for (int i = 1; i < sortedTimes.length; i++) {
            if (sortedTimes[i] != sortedTimes[i - 1]) count++;
        }

        // Falls back to a single slot when no neighbouring times differ.
        final int arraySize = (count == 0) ? 1 : count;
        final double[] timeArray = new double[arraySize];
        final double[][] valueArray = new double[arraySize][3];

        // Copies one point per distinct time, keeping the first of each run of equal times after
        // sorting, and scales the integer time by 0.01, so position 50 becomes 0.5.
        int offset = 0;
        for (int index = 0; index < pointCount; index++) {
            if (index > 0 && sortedTimes[index] == sortedTimes[index - 1]) {
                // discard duplicate points
                continue;
            }
            timeArray[offset] = sortedTimes[index] * 0.01;
            valueArray[offset][0] = sortedValues[index][0];
            valueArray[offset][1] = sortedValues[index][1];
            valueArray[offset][2] = sortedValues[index][2];
            offset++;
        }

        // Create a new curve fit from the arrays.
        spline = CurveFitter.create(splineType, timeArray, valueArray);
    }

    @Override
    public final String toString() {
        String str = description;
        DecimalFormat df = new DecimalFormat("##.##");
        // Appends each point as its time and formatted values, in the current array order.
        for (int i = 0; i < pointCount; i++) {
            str += "[" + times[i] + " , " + df.format(values[i]) + "] ";
        }
        return str;
    }

    private static final float PI2 = 6.2831855f;

    /**
     * Points are stored in insertion order and sorted only by generateSpline; waveType only rises,
     * so adding type 2 after type 5 leaves 5.
     */
    public void addPoint(float value1, float value2, float value3, int position, int type) {
        times[pointCount] = position;
        values[pointCount][0] = value1;
        values[pointCount][1] = value2;
        values[pointCount][2] = value3;
        waveType = Math.max(waveType, type);  // peak wave type
        pointCount++;
    }

    public final float getWaveValue(float position) {
        float value;

        // shapes that break out of the switch return 1 - value
        switch (waveType) {
            case 1:
                // Scaling by PI2 keeps the sign, so this returns only the sign of the position:
                // -1, 0 or 1.
                return Math.signum(position * PI2);
            case 2:
                value = Math.abs(position);
                break;
            case 3:
                return (position * 2f + 1f) % 2f - 1f;
            case 4:
                value = (position * 2f + 1f) % 2f;
                break;
            case 5:
                return (float) Math.cos(position * PI2);
            case 6: {
                // For non-negative positions this builds a triangle between -1 and 1 with period
                // 1, then squares it; at 0.25, 1 - |1 - 2| = 0, so the result is 1.
                float x = 1f - Math.abs(position * 4f % 4f - 2f);
                value = x * x;
                break;
            }
            default:
                // Types outside 1 to 6, including the initial 0, give a sine with period 1.
                return (float) Math.sin(position * PI2);
        }
        return 1f - value;
    }
}
