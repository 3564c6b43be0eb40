/*
 * An Android game activity is bound to a managed runtime: the static block registers native
 * handlers for seven lifecycle and result callbacks, and each public override forwards its
 * arguments unchanged to its private native twin. The constructor activates the managed peer, and
 * refList holds objects passed to monodroidAddReference until monodroidClearReferences empties it.
 */
package zalbeno;

public class Program
	extends crc64493ac3851fab1842.AndroidGameActivity
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		// Each newline-ended entry reads name, JNI signature, handler getter, separated by colons;
		// for example n_onStart, ()V, GetOnStartHandler.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"n_onStart:()V:GetOnStartHandler\n" +
			"n_onStop:()V:GetOnStopHandler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"";
		// Binds the native handlers listed above to the managed type
		mono.android.Runtime.register (unnamed.ErrorStrings.getString11 (2165),
				Program.class, __md_methods);
	}

	
	public Program ()
	{
		super ();
		// Activation runs only when the instance's class is exactly Program, so a subclass
		// instance skips this call.
		if (getClass () == Program.class)
			mono.android.TypeManager.Activate (unnamed.ErrorStrings.lookupString8 (2165),
					"",
					this,
					new java.lang.Object[] {  });
	}


	public void onCreate (android.os.Bundle p0)
	{
		n_onCreate (p0);
	}

	private native void n_onCreate (android.os.Bundle p0);


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();


	public void onStart ()
	{
		n_onStart ();
	}

	private native void n_onStart ();


	public void onStop ()
	{
		n_onStop ();
	}

	private native void n_onStop ();


	public void onPause ()
	{
		n_onPause ();
	}

	private native void n_onPause ();


	public void onActivityResult (int p0, int p1, android.content.Intent p2)
	{
		n_onActivityResult (p0, p1, p2);
	}

	private native void n_onActivityResult (int p0, int p1, android.content.Intent p2);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add, so clearing before any add does nothing, and
		// duplicates are kept.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
