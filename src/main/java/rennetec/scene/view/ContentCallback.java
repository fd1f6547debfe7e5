/*
 * String callback that carries the target container for the content it receives.
 */
package rennetec.scene.view;

import rennetec.net.StringCallback;

public abstract class ContentCallback extends StringCallback {
	public ContainerNode content;
}
