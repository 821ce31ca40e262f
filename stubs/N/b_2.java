// Stand-in for androidx.compose.ui.unit.Density (Compose is not served here), with no members:
// nothing in the app measures through it.
package N;

public interface b_2 {
}
