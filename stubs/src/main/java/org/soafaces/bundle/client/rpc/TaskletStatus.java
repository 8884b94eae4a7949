// Stand-in for the SOAFaces host API (not served by any registry): only what this bundle calls.
package org.soafaces.bundle.client.rpc;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * The status of a tasklet run, handed by the host to the runtime viewer. The bundle reads none of
 * it.
 */
public class TaskletStatus implements IsSerializable
{
}
