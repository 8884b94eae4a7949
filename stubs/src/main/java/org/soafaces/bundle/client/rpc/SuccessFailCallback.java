// Stand-in for the SOAFaces host API (not served by any registry): only what this bundle calls.
package org.soafaces.bundle.client.rpc;

/**
 * How a weblet tells the host whether saving its input bean worked.
 */
public interface SuccessFailCallback
{
	void returnSuccess();

	void returnFailure();
}
