// Small stand-in for the bundled media library's track selection parameters, handed on as they are.
package trackselection;

public final class SelectionParameters {}
