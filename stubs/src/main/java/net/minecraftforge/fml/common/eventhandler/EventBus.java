/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<>();	// {target or null, method, generic filter or null}

	/**
	 * Registering the same target twice adds its listeners twice, so each runs twice; Forge
	 * ignores a repeat registration.
	 */
	public void register(Object target) {
		boolean statics = target instanceof Class;
		for (Class<?> c = statics ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = statics ? null : c.getSuperclass())
			for (Method m : c.getDeclaredMethods()) {
				if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
				if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
					throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
				Type p = m.getGenericParameterTypes()[0], filter = null;
				if (p instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) {
					Type a = ((ParameterizedType) p).getActualTypeArguments()[0];
					filter = a instanceof ParameterizedType ? ((ParameterizedType) a).getRawType() : a instanceof Class ? a : null;
				}
				m.setAccessible(true);
				listeners.add(new Object[] { statics ? null : target, m, filter });
			}
	}

	/**
	 * Listeners run in registration order, even after a cancel; Forge orders them by priority and
	 * skips canceled events unless asked.
	 */
	public boolean post(Event e) {
		for (Object[] l : new ArrayList<>(listeners)) {
			Method m = (Method) l[1];
			if (!m.getParameterTypes()[0].isInstance(e) || l[2] != null && !l[2].equals(((GenericEvent<?>) e).getGenericType())) continue;
			try {
				m.invoke(l[0], e);
			} catch (InvocationTargetException x) {
				throw x.getCause() instanceof RuntimeException ? (RuntimeException) x.getCause() : new RuntimeException(x.getCause());
			} catch (IllegalAccessException x) {
				throw new RuntimeException(x);
			}
		}
		return e.isCanceled();
	}
}
