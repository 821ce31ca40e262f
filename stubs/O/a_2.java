// Stand-in for androidx.compose.ui.unit.fontscaling.FontScaleConverter (Compose is not served
// here), with no members.
package O;

public interface a_2 {
}
