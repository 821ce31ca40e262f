// Stand-in for a library's serial executor (short name kept): a() schedules the next task.
package P0;

public class y_2 {
    public void a() {}
}
