/**
 * Prints the version banner and, when the first argument is exactly "-v", also the verbose build
 * details.
 */
public class WriteVersion 
{
	public static String stdMsg = "Copyright (c) 2000-2005 Acme Storage Ltd.\n"
		+ "Command View VA  Date: 060113\n"
		+ "Version 1.09.02 - 0191  \n"
		+ "Build Info: cvsdm1.09.02 CVSDM_1.09.02_RC1\n"
		+ "\n";
 
	static String verboseMsg = "Main Build Started: ${main_start}\n"
		+ "Component: Device Object\n"
		+ "Component Build Started: Fri January 13 16:46:41 GMT+05:30 2006\n" 
		+ "Host Info: Windows 2003 x86 5.2 buildhost.example\n"
		+ "\n";

	public static String revMsg = "1.09.02 - 0191  - 060113";

	public static void main(String args[]) 
	{
		System.out.println(stdMsg);
		// Checking the length first keeps args[0] from throwing when the program runs with no
		// arguments.
		if (args.length >= 1)
		{
			if (args[0].toString().equals("-v"))
				System.out.println(verboseMsg);		
		}		
	}
}
