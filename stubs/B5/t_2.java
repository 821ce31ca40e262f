// Stand-in for a Firebase library task source (short name kept).
package B5;

public interface t_2 {
    Object a() throws Exception;
}
