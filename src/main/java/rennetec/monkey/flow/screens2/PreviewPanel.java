package rennetec.monkey.flow.screens2;

/**
 * Type of Level.preview.
 */
public class PreviewPanel {
}
