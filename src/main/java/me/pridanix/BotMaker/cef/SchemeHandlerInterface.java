package me.pridanix.BotMaker.cef;

public interface SchemeHandlerInterface
{
  String getScheme();
  String getDomain();
}
