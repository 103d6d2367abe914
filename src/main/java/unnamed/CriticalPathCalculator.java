/*
 * Walks a graph of ScheduleNode objects to find how far offsets spread from a starting offset.
 * computeEarliest keeps the largest offset it reaches and computeLatest the smallest. Each
 * recurses through edges that lead to nodes of other tasks and crosses a task between its start
 * and end nodes. An instance only holds one ApiClientHolder and a list of holders.
 */
package unnamed;

import java.util.ArrayList;

public final class CriticalPathCalculator {
    public ApiClientHolder node = null;
    public final ArrayList<ApiClientHolder> children = new ArrayList<>();

    public CriticalPathCalculator(ApiClientHolder apiClientHolder) {
        this.node = apiClientHolder;
    }

    // Largest offset reached by following the dependencies of scheduleNode from offset j.
    public static long computeEarliest(ScheduleNode scheduleNode, long j) {
        ApiClientHolder apiClientHolder = scheduleNode.task;
        if (apiClientHolder instanceof SentinelNode) {
            // A SentinelNode task ends the walk, and the offset passes back unchanged.
            return j;
        }
        ArrayList<Edge> arrayList = scheduleNode.edges;
        int size = arrayList.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            Edge edge = arrayList.get(i);
            if (edge instanceof ScheduleNode) {
                ScheduleNode scheduleNode2 = (ScheduleNode) edge;
                // Edges to a node of the same task are skipped here; the start-to-end crossing of
                // a task is handled by the branch below instead.
                if (scheduleNode2.task != apiClientHolder) {
                    // Each neighbour is reached at j plus that neighbour's own duration, not at
                    // the running maximum j2.
                    j2 = Math.max(j2, computeEarliest(scheduleNode2, scheduleNode2.duration + j));
                }
            }
        }
        // From a task's start node the walk also crosses to its end node. Example: j = 0, task
        // duration 10, end node duration 2 and no edges; computeEarliest(end, 10) gives 10, and j3
        // minus 2 gives 8, so the result is 10.
        if (scheduleNode == apiClientHolder.startNode) {
            long j3 = j + apiClientHolder.getDuration();
            ScheduleNode scheduleNode3 = apiClientHolder.endNode;
            return Math.max(Math.max(j2, computeEarliest(scheduleNode3, j3)), j3 - scheduleNode3.duration);
        }
        return j2;
    }

    // Smallest offset reached by following the dependencies of scheduleNode from offset j.
    public static long computeLatest(ScheduleNode scheduleNode, long j) {
        ApiClientHolder apiClientHolder = scheduleNode.task;
        if (apiClientHolder instanceof SentinelNode) {
            return j;
        }
        ArrayList<Edge> arrayList = scheduleNode.edges;
        int size = arrayList.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            Edge edge = arrayList.get(i);
            if (edge instanceof ScheduleNode) {
                ScheduleNode scheduleNode2 = (ScheduleNode) edge;
                if (scheduleNode2.task != apiClientHolder) {
                    j2 = Math.min(j2, computeLatest(scheduleNode2, scheduleNode2.duration + j));
                }
            }
        }
        // This mirrors the start-node case: from the end node the offset moves back by the task's
        // duration, and the start node's duration is subtracted instead of added.
        if (scheduleNode == apiClientHolder.endNode) {
            long duration = j - apiClientHolder.getDuration();
            ScheduleNode scheduleNode3 = apiClientHolder.startNode;
            return Math.min(Math.min(j2, computeLatest(scheduleNode3, duration)), duration - scheduleNode3.duration);
        }
        return j2;
    }
}
