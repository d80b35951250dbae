// Stand-in for Kawa's gnu.expr.ModuleBody, as App Inventor builds with it; served by no registry.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  static RuntimeException undefined(ModuleMethod method, int arity)
  {
    return new IllegalArgumentException("no procedure " + method.selector + " taking " + arity + " arguments");
  }

  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw undefined(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    throw undefined(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    throw undefined(method, 2);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    throw undefined(method, 4);
  }

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable
  {
    // Three arguments fall to the error here, whereas Kawa's ModuleBody routes them to apply3.
    switch (args.length)
    {
    case 0:
      return apply0(method);
    case 1:
      return apply1(method, args[0]);
    case 2:
      return apply2(method, args[0], args[1]);
    case 4:
      return apply4(method, args[0], args[1], args[2], args[3]);
    default:
      throw undefined(method, args.length);
    }
  }

  public int match0(ModuleMethod proc, CallContext context)
  {
    return -1;
  }

  public int match1(ModuleMethod proc, Object value, CallContext context)
  {
    return -1;
  }

  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    return -1;
  }

  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    return -1;
  }
}
